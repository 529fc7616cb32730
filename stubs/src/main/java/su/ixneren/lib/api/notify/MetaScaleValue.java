// Stand-in for the su.ixneren.lib library's MetaScaleValue: a design size read scaled to the window through ScaleManager.
package su.ixneren.lib.api.notify;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaScaleValue {
    private final float value;

    public MetaScaleValue(float value) {
        this.value = value;
    }

    public float get() {
        return ScaleManager.get(value);
    }
}
