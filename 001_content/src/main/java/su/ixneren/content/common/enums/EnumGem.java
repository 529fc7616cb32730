/*
 * Defines a fixed set of gems, each with a price, the currency that price is counted in, and a
 * rarity tier. The constants are grouped by tier from LEGENDARY down to COMMON, and the gold
 * prices fall along the list, from 30000 for BLACK_OPAL to 1000 for TOPAZ. A cost means something
 * only together with its currency: ANCIENT_EMERALD costs 8 in the gem currency, not 8 gold, so it
 * sits outside that falling sequence.
 */
package su.ixneren.content.common.enums;

import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.utils.EnumMetaRarity;

public enum EnumGem {
    /**
     * The currency arguments are fetched from CurrencyHandler when EnumGem is first initialised,
     * so each constant keeps whatever object those calls returned at that moment.
     */
    BLACK_OPAL(30000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.LEGENDARY),
    ANCIENT_EMERALD(8, CurrencyHandler.getGemCurrency(), EnumMetaRarity.LEGENDARY),
    DRAGON_STONE(23500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.LEGENDARY),

    SAPPHIRE(20000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.MYTHIC),
    ALEXANDRITE(18000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.MYTHIC),
    DANBURITE(17000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.MYTHIC),
    AQUAMARINE(15500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.MYTHIC),

    AMETHYST(15000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.EPIC),
    RUBY(13500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.EPIC),
    OPAL(12500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.EPIC),
    TOURMALINE(11500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.EPIC),
    SPINEL(10500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.EPIC),

    PERIDOT(10000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),
    TANZANITE(9000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),
    JADE(8000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),
    ZIRCON(7000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),
    MALACHITE(6000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),
    SUGILITE(5500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.RARE),

    AMBER(5000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    CITRINE(4000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    GARNET(3000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    JASPER(2500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    ONYX(2000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    ROSE_QUARTZ(1500, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    TOPAZ(1000, CurrencyHandler.getGoldCurrency(), EnumMetaRarity.COMMON),
    ;

    private int cost;
    private EnumMetaRarity rarity;
    private Currency currency;


    /**
     * Arguments come as cost, currency, rarity, while the fields are declared cost, rarity,
     * currency, so new constants must follow the constructor's order.
     */
    EnumGem(int cost, Currency currency, EnumMetaRarity rarity) {
        this.cost = cost;
        this.rarity = rarity;
        this.currency = currency;
    }

    public int getCost() {
        return cost;
    }

    public EnumMetaRarity getRarity() {
        return rarity;
    }

    public Currency getCurrency() {
        return currency;
    }
}
