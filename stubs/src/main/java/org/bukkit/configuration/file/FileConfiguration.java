// Stand-in for the Bukkit API (org.bukkit.configuration.file), written for this project: a YAML file's values
// under dotted paths such as messages.set.color, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;

    private FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? new LinkedHashMap<>() : root;
    }

    public static FileConfiguration load(File file) {
        if (!file.exists()) {
            return new FileConfiguration(null);
        }
        try (Reader reader = new FileReader(file)) {
            return new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String path, boolean create) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1 && section != null; i++) {
            Object next = section.get(keys[i]);
            if (!(next instanceof Map) && create) {
                next = new LinkedHashMap<String, Object>();
                section.put(keys[i], next);
            }
            section = next instanceof Map ? (Map<String, Object>) next : null;
        }
        return section;
    }

    private Object get(String path) {
        Map<String, Object> section = section(path, false);
        return section == null ? null : section.get(path.substring(path.lastIndexOf('.') + 1));
    }

    public void set(String path, Object value) {
        // Unlike Bukkit, which removes the key when the value is null, this stub stores the null,
        // so the key stays and is saved with a null value.
        section(path, true).put(path.substring(path.lastIndexOf('.') + 1), value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public List<String> getStringList(String path) {
        List<?> list = getList(path);
        // Every entry is turned into text here, maps and lists included; Bukkit's getStringList
        // keeps only strings and primitive wrappers and skips other entries.
        return list == null ? List.of() : list.stream().map(String::valueOf).collect(Collectors.toList());
    }
}
