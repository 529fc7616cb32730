// Stand-in for FML's FMLConstructionEvent: first lifecycle event, carrying the class path's annotation data.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.discovery.ASMDataTable;

public class FMLConstructionEvent extends FMLStateEvent {
    private final ASMDataTable asmData;

    public FMLConstructionEvent(ASMDataTable asmData) {
        this.asmData = asmData;
    }

    public ASMDataTable getASMHarvestedData() {
        return asmData;
    }
}
