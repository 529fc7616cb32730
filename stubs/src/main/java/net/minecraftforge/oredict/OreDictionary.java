// Stand-in for Forge 1.7.10's OreDictionary: the wildcard damage value that matches any damage.
package net.minecraftforge.oredict;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
}
