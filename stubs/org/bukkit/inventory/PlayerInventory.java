// Stand-in for Bukkit's PlayerInventory: the amount held of each kind of item.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

public class PlayerInventory {
    private final Map<String, Integer> amounts = new TreeMap<>();

    public void addItem(ItemStack item) { amounts.merge(item.toString(), item.getAmount(), Integer::sum); }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return amounts.getOrDefault(item.toString(), 0) >= amount;
    }

    public void removeItem(ItemStack item) {
        amounts.computeIfPresent(item.toString(), (kind, held) -> held > item.getAmount() ? held - item.getAmount() : null);
    }

    public String toString() { return amounts.toString(); }
}
