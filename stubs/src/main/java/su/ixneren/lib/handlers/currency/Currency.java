// Stand-in for the su.ixneren.lib library's Currency: a server currency with id, display name, icon and chat icon.
package su.ixneren.lib.handlers.currency;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.utils.ChatIcon;

public class Currency {
    private final String currencyId;
    private final String currencyName;
    private final MetaAsset icon;
    private final ChatIcon chatIcon;

    public Currency(String currencyId, String currencyName, MetaAsset icon, ChatIcon chatIcon) {
        this.currencyId = currencyId;
        this.currencyName = currencyName;
        this.icon = icon;
        this.chatIcon = chatIcon;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public MetaAsset getIcon() {
        return icon;
    }

    public ChatIcon getChatIcon() {
        return chatIcon;
    }
}
