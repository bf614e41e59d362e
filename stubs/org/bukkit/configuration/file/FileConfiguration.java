package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.AbstractConstruct;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.SequenceNode;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

/**
 * Stand-in for the Spigot 1.8 API's plug-in configuration: values under dotted paths, kept as
 * YAML; a Location is written as !location [world, x, y, z].
 */
public class FileConfiguration {

	private static final Tag LOCATION = new Tag("!location");

	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	/**
	 * An unset path gives null here; Bukkit's get falls back to the configuration's defaults
	 * first.
	 */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		node.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			yaml().dump(root, out);
		}
	}

	/** The configuration in the file, or an empty one where there is no file yet. */
	public static FileConfiguration load(File file) throws IOException {
		if (!file.exists()) {
			return new FileConfiguration(new LinkedHashMap<>());
		}
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Map<String, Object> root = yaml().load(in);
			return new FileConfiguration(root == null ? new LinkedHashMap<>() : root);
		}
	}

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Representer representer = new Representer(options) {
			{
				representers.put(Location.class, data -> {
					Location l = (Location) data;
					List<Object> values = Arrays.asList(l.getWorld().getName(), l.getX(), l.getY(), l.getZ());
					return representSequence(LOCATION, values, DumperOptions.FlowStyle.FLOW);
				});
			}
		};
		Constructor constructor = new Constructor(new LoaderOptions()) {
			{
				yamlConstructors.put(LOCATION, new AbstractConstruct() {
					@Override
					public Object construct(Node node) {
						List<?> v = constructSequence((SequenceNode) node);
						return new Location(Bukkit.getWorld((String) v.get(0)), ((Number) v.get(1)).doubleValue(),
								((Number) v.get(2)).doubleValue(), ((Number) v.get(3)).doubleValue());
					}
				});
			}
		};
		return new Yaml(constructor, representer, options);
	}
}
