// Stand-in for a Minecraft server and its economy plug-in: runs the plug-in on what players type.
package servidor;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Servidor extends Server implements Economy {
    private final Map<String, Double> saldos = new HashMap<>();
    private final Map<String, Block> placas = new HashMap<>();
    private final Map<String, Object> descricao = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final JavaPlugin plugin;

    public Servidor(File pastaPlugins) throws ReflectiveOperationException {
        plugin = (JavaPlugin) Class.forName((String) descricao.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pastaPlugins, (String) descricao.get("name")));
        getServicesManager().register(Economy.class, this);
        plugin.onEnable();
    }

    public void executar(String linha) throws ReflectiveOperationException {
        String[] partes = linha.split(" ", 4);
        Player p = getPlayer(partes[0]);
        if (partes[1].equals("op")) {
            p.setOp(true);
        } else if (partes[1].equals("money")) {
            saldos.put(p.getName(), Double.valueOf(partes[2]));
        } else if (partes[1].matches("sign|click")) {
            Block bloco = placas.computeIfAbsent(partes[2], nome -> new Block());
            if (partes[1].equals("click")) {
                getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, bloco));
            } else {
                Sign placa = bloco.getState();
                // Only the first line is typed, while a Minecraft player can fill all four lines.
                placa.setLine(0, partes[3]);
                SignChangeEvent evento = new SignChangeEvent(p, placa);
                getPluginManager().callEvent(evento);
                if (!evento.isCancelled()) {
                    placa.update();
                }
            }
            System.out.println("sign " + partes[2] + ": " + String.join(" | ", bloco.getState().getLines()));
        } else {
            String comando = ((Map<String, ?>) descricao.get("commands")).keySet().stream()
                    .filter(partes[1].substring(1)::equalsIgnoreCase).findFirst().orElse(partes[1]);
            // The result is ignored; Bukkit sends the command's usage message from plugin.yml when
            // onCommand returns false.
            plugin.onCommand(p, new Command(comando), comando, Arrays.copyOfRange(partes, 2, partes.length));
        }
        System.out.println(p.getName() + ": " + saldos.getOrDefault(p.getName(), 0.0) + " " + p.getInventory());
    }

    public void parar() { plugin.onDisable(); }

    public boolean has(String playerName, double amount) { return saldos.getOrDefault(playerName, 0.0) >= amount; }

    public void withdrawPlayer(String playerName, double amount) { saldos.merge(playerName, -amount, Double::sum); }

    public void depositPlayer(String playerName, double amount) { saldos.merge(playerName, amount, Double::sum); }

    public static void main(String[] args) throws ReflectiveOperationException {
        Servidor servidor = new Servidor(new File("plugins"));
        Scanner entrada = new Scanner(System.in);
        for (String linha; entrada.hasNextLine() && !(linha = entrada.nextLine().trim()).equals("stop"); ) {
            if (!linha.isEmpty()) {
                servidor.executar(linha);
            }
        }
        servidor.parar();
    }
}
