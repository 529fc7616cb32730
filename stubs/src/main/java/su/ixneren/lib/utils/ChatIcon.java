// Stand-in for the su.ixneren.lib library's ChatIcon: icons the server's chat font draws for private-use characters; toString gives the character.
package su.ixneren.lib.utils;

public enum ChatIcon {
    GOLD('\uE000'),
    GEM('\uE001');

    private final char symbol;

    ChatIcon(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }
}
