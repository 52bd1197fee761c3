// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

public interface Economy {
    boolean has(String playerName, double amount);

    /**
     * Returns nothing here; Vault's returns an EconomyResponse.
     */
    void withdrawPlayer(String playerName, double amount);

    void depositPlayer(String playerName, double amount);
}
