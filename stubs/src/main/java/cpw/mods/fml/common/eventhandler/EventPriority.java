// Stand-in for FML's EventPriority: listener order on an EventBus, HIGHEST first.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
