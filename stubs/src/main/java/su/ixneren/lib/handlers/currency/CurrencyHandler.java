// Stand-in for the su.ixneren.lib library's CurrencyHandler: the currencies by id, and player balances kept like a billing service
// (a player holds nothing unless credited; nothing here credits: only test code reaches the balances).
package su.ixneren.lib.handlers.currency;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.utils.ChatIcon;

public class CurrencyHandler {
    public static final Map<String, Currency> currencyList = new LinkedHashMap<>();

    private static final Currency GOLD = add(new Currency("gold", "Золото", MetaAsset.of("metalib", "textures/currency/gold.png"), ChatIcon.GOLD));
    private static final Currency GEM = add(new Currency("gem", "Гемы", MetaAsset.of("metalib", "textures/currency/gem.png"), ChatIcon.GEM));

    /** Balances by player name, then by currency id. */
    static final Map<String, Map<String, Long>> balances = new HashMap<>();

    private static Currency add(Currency currency) {
        currencyList.put(currency.getCurrencyId(), currency);
        return currency;
    }

    public static Currency getGoldCurrency() {
        return GOLD;
    }

    public static Currency getGemCurrency() {
        return GEM;
    }

    public static synchronized long getBalance(EntityPlayer player, Currency currency) {
        return balances.getOrDefault(player.func_70005_c_(), Map.of()).getOrDefault(currency.getCurrencyId(), 0L);
    }

    /** Takes amount from the player's balance when it holds that much; returns whether it did. */
    public static synchronized boolean withdraw(EntityPlayer player, Currency currency, long amount) {
        long balance = getBalance(player, currency);
        if (amount < 0 || balance < amount) return false;
        balances.computeIfAbsent(player.func_70005_c_(), k -> new HashMap<>()).put(currency.getCurrencyId(), balance - amount);
        return true;
    }
}
