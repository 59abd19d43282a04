package city.lind.tag;

import static org.junit.Assert.*;

import city.lind.tag.util.Wachtwoord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;
import licence.LicenceServer;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class TagTest {
    private final Player console = new Player("console", true);
    /**
     * Named by the MD5 of "tag"; the refused test expects it to exist.
     */
    private final File id = new File("config/" + new Wachtwoord().plus("tag") + ".txt");

    // 每个测试从空的服务器文件夹开始，两名玩家在线
    @Before
    public void start() {
        new File("plugins/Tag/config.yml").delete();
        id.delete();
        new File("config").mkdirs();
        Bukkit.players.clear();
        Bukkit.players.add(new Player("alice", false));
        Bukkit.players.add(new Player("bob", false));
        // use is static, so a "y" left by one test would send onEnable down the licensed branch.
        Tag.use = "n";
    }

    // 执行指令，返回输出
    private String run(Player sender, String command, String... args) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stub players print messages to System.out, so swapping it captures what a command sends.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Tag.tg.getCommand(command).execute(sender, command, args);
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    public void tagReloadsForOpWhileLicensed() throws Exception {
        Tag.use = "y";
        new Tag().onEnable();
        Path config = Paths.get("plugins/Tag/config.yml");
        // Changing &e to &c lets the key check below prove the reload read the edited file.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("&e", "&c").getBytes("UTF-8"));
        assertEquals("", run(Bukkit.players.get(0), "tag"));
        assertEquals("[console] 正在重载\n[console] 重载完成\n", run(console, "tag"));
        assertTrue(Tag.tag.containsKey("§c百年魂环"));
        Tag.tg.onDisable();
        assertEquals("", run(console, "tag"));
    }

    @Test
    public void tagsIsRefused() throws Exception {
        HttpServer server = LicenceServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Only plain http requests honour these properties; the stub answers every path.
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        new Tag().onEnable();
        assertTrue(run(console, "tags", "bob", "secret").contains("许可服务器替身：拒绝"));
        server.stop(0);
        assertNotEquals("y", Tag.use);
        assertNull(Tag.tg.getConfig().getString("username"));
        assertEquals("", run(console, "tag"));
        assertTrue(id.exists());
    }
}
