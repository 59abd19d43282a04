// 替身：Bukkit 服务端，只有本插件调用的成员；main 为服务端的简短启动
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static List<Player> players = new ArrayList<>();

    public static List<Player> getOnlinePlayers() {
        // The live mutable list; Bukkit gives an unmodifiable view.
        return players;
    }

    // 参数为在线玩家名；每行输入一条指令
    public static void main(String[] names) throws Exception {
        new File("config").mkdirs();
        for (String name : names) players.add(new Player(name, false));
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
        plugin.onEnable();
        List<Player> senders = new ArrayList<>(players);
        senders.add(new Player("console", true));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            Player sender = null;
            for (Player p : senders) if (p.getName().equals(w[0])) sender = p;
            Command command = w.length > 1 ? plugin.getCommand(w[1].substring(1)) : null;
            if (sender == null || command == null) System.out.println("未知的发送者或指令：" + line);
            else command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        }
        plugin.onDisable();
        System.exit(0);
    }
}
