// Stand-in for NotEnoughItems' IConfigureNEI: a mod's NEI*Config class, loaded by NEI on a client.
package codechicken.nei.api;

public interface IConfigureNEI {
    void loadConfig();

    String getName();

    String getVersion();
}
