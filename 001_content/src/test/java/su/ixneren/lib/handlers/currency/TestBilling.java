package su.ixneren.lib.handlers.currency;

import java.util.HashMap;

/** Test code alone credits a balance, as the billing service would after a payment. */
public final class TestBilling {
    public static synchronized void credit(String playerName, Currency currency, long amount) {
        CurrencyHandler.balances.computeIfAbsent(playerName, k -> new HashMap<>()).merge(currency.getCurrencyId(), amount, Long::sum);
    }
}
