package city.lind.tag;

import city.lind.tag.cmd.Command;
import city.lind.tag.cmd.Verify;
import city.lind.tag.util.VerifyTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Tag extends JavaPlugin {
    public static Tag tg;
    public static String use = "n";     // 许可服务器回答 "y" 后为 "y"
    public static boolean view;
    public static long lq;
    public static Map<String, String> tag = new HashMap<>();
    public static Map<String, List<String>> tagfunction = new HashMap<>();
    public static Map<String, Double> x = new HashMap<>();
    public static Map<String, Double> z = new HashMap<>();
    public static Map<String, Integer> size = new HashMap<>();
    public static Map<String, Boolean> leave = new HashMap<>();  // 已离线的玩家

    @Override
    public void onEnable() {
        tg = this;
        saveDefaultConfig();
        // Only when use is already "y" at enable is the tag command given an executor and the
        // config loaded; on the other branch tag stays without one.
        if (!"y".equals(use)) {
            // 服务器启动：注册验证指令，开启两小时一次的验证
            getCommand("tags").setExecutor(new Verify());
            // Runs on its own thread so onEnable does not wait for it.
            new Thread(() -> VerifyTime.getInstance().getVerifyTime()).start();
            String username = getConfig().getString("username");
            if (username != null) {
                new Verify().getVerify(username, getConfig().getString("password"), false);
            } else {
                System.out.println("[Tag]请验证插件账号，格式为：/tags 账号 密码");
            }
        } else {
            // 验证通过：注册重载指令，加载配置
            getCommand("tag").setExecutor(new Command());
            new Reload();
        }
    }

    @Override
    public void onDisable() {
        // Reset so a later enable in the same JVM starts from verification again.
        use = "n";
        getCommand("tag").setExecutor(null);
        Bukkit.getOnlinePlayers().forEach(this::unloop);
    }

    // 结束玩家的魂环循环
    public void unloop(Player player) {
        Reload.useLoop.remove(player.getName());
        Reload.loopControl.put(player.getName(), -1L);
        // Any entry in leave, even false, counts as having left.
        if (leave.get(player.getName()) != null) {
            Reload.user.remove(player);
        }
    }
}
