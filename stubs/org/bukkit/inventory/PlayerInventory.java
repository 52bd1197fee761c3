// Stand-in for Bukkit's PlayerInventory: the amount held of each kind of item, up to 36 stacks of 64.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

public class PlayerInventory {
    private final Map<String, Integer> amounts = new TreeMap<>();

    public Map<Integer, ItemStack> addItem(ItemStack item) {
        // All or nothing: Bukkit stores what fits and returns only the rest.
        if (amounts.values().stream().reduce(item.getAmount(), Integer::sum) > 36 * 64) {
            return Map.of(0, item);
        }
        amounts.merge(item.toString(), item.getAmount(), Integer::sum);
        return Map.of();
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return amounts.getOrDefault(item.toString(), 0) >= amount;
    }

    public void removeItem(ItemStack item) {
        amounts.computeIfPresent(item.toString(), (kind, held) -> held > item.getAmount() ? held - item.getAmount() : null);
    }

    public String toString() { return amounts.toString(); }
}
