//Stands in for Bukkit's FileConfiguration: a config.yml read and written with SnakeYAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    File file;
    String header;
    Map<String, Object> values;

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        if (values == null) {
            values = new LinkedHashMap<String, Object>();
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void header(String header) {
        this.header = header;
    }

    /**
     * Keys are top-level only here; Bukkit also reads dotted paths into nested sections.
     */
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public List<?> getList(String key) {
        return (List<?>) values.get(key);
    }

    public String getString(String key) {
        return values.containsKey(key) ? String.valueOf(values.get(key)) : null;
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void save() throws IOException {
        // Only the header's first line gets "# " here, whereas Bukkit prefixes every header line.
        Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dump(values)).getBytes(StandardCharsets.UTF_8));
    }
}
