// Stand-in for Forge 1.7.10's AdvancedModelLoader: reads no model file; gives a model of that location that draws nothing.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        return new IModelCustom() {
            @Override
            public void renderAll() {
            }

            @Override
            public String toString() {
                return "model " + resource;
            }
        };
    }
}
