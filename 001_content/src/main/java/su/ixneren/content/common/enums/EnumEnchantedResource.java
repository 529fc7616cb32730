/*
 * Maps each listed resource to a texture location string in "domain:path" form. Some point at
 * textures from other mods, and some point at this content's own shard and ingot textures. Each
 * string is fixed per constant when the enum is initialised and is read back through getTexture;
 * nothing here checks that the location exists.
 */
package su.ixneren.content.common.enums;

public enum EnumEnchantedResource {
    AMBER("thaumcraft:amber"),
    QUICK_SILVER("thaumcraft:quicksilver"),
    EARTH_CRYSTAL("metacontent:enchanted_resources/shards/earth"),
    ICE_CRYSTAL("metacontent:enchanted_resources/shards/ice"),
    FIRE_CRYSTAL("metacontent:enchanted_resources/shards/fire"),
    ORDO_CRYSTAL("metacontent:enchanted_resources/shards/ordo"),
    PERDITIO_CRYSTAL("metacontent:enchanted_resources/shards/perditio"),
    AER_CRYSTAL("metacontent:enchanted_resources/shards/aer"),
    COPPER_INGOT("ic2:resources/itemIngotCopper"),
    TIN_INGOT("ic2:resources/itemIngotTin"),
    SILVER_INGOT("ic2:resources/itemIngotSilver"),
    URANIUM("metacontent:enchanted_resources/UranIngot"),
    PLATINUM_INGOT("thermalfoundation:material/IngotPlatinum"),
    NICKEL_INGOT("thermalfoundation:material/IngotNickel"),
    LEAD_INGOT("thermalfoundation:material/IngotLead"),

    CERTUS_QUARTZ_CRYSTAL("appliedenergistics2:ItemMaterial.CertusQuartzCrystal"),
    DRACONIUM_INGOT("DraconicEvolution:draconiumIngot"),

    COAL("minecraft:coal"),
    GLOWSTONE_DUST("minecraft:glowstone_dust"),
    EMERALD("minecraft:emerald"),
    DIAMOND("minecraft:diamond"),
    GOLD_INGOT("minecraft:gold_ingot"),
    IRON_INGOT("minecraft:iron_ingot"),
    LAPIS("minecraft:dye_powder_blue"),
    QUARTZ("minecraft:quartz"),
    REDSTONE("minecraft:redstone_dust"),
    OBSIDIAN("tinker:materials/material_obsidianingot"),
    COBALT_INGOT("tinker:materials/material_cobaltingot"),
    ARDITE_INGOT("tinker:materials/material_arditeingot"),

    /**
     * The lone semicolon ends the constant list, so new constants go above it and each needs a
     * texture string argument.
     */
    ;


    /**
     * Only the constructor assigns this field, so each constant keeps the location it was declared
     * with.
     */
    private String texture;

    EnumEnchantedResource(String texture) {
        this.texture = texture;
    }

    public String getTexture() {
        return texture;
    }
}
