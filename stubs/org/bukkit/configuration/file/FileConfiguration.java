// 替身：Bukkit 的配置
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> map;

    public FileConfiguration(Map<String, Object> map) {
        this.map = map == null ? new LinkedHashMap<>() : map;
    }

    private Object get(String path) {
        Object o = map;
        for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
        return o;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Missing paths throw; Bukkit gives 0.
     */
    public long getLong(String path) {
        return ((Number) get(path)).longValue();
    }

    public double getDouble(String path) {
        return ((Number) get(path)).doubleValue();
    }

    public int getInt(String path) {
        return ((Number) get(path)).intValue();
    }

    @SuppressWarnings("unchecked")
    public List<Map<?, ?>> getMapList(String path) {
        return (List<Map<?, ?>>) get(path);
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        // Missing paths give an empty section; Bukkit gives null.
        return new FileConfiguration((Map<String, Object>) get(path));
    }

    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public void set(String path, Object value) {
        map.put(path, value);
    }

    public void save(File file) {
        try (OutputStreamWriter w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Yaml().dump(map, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
