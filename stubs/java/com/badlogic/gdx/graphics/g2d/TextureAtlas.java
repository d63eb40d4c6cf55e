/* Stand-in for libGDX's TextureAtlas: reads a libGDX text pack file and its page images. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(FileHandle packFile, FileHandle imagesDir) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"))) {
			Texture page = null;
			AtlasRegion region = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					page = null;
				} else if (page == null) {
					page = new Texture(imagesDir.child(line.trim()));
				} else if (Character.isWhitespace(line.charAt(0))) {
					String[] entry = line.trim().split(":", 2);
					String[] values = entry[1].split(",");
					// Only xy, size and index are read in this stub; libGDX's atlas also keeps
					// rotate, orig, offset and split.
					switch (entry[0].trim()) {
					case "xy":
						region.regionX = Integer.parseInt(values[0].trim());
						region.regionY = Integer.parseInt(values[1].trim());
						break;
					case "size":
						region.regionWidth = Integer.parseInt(values[0].trim());
						region.regionHeight = Integer.parseInt(values[1].trim());
						break;
					case "index":
						region.index = Integer.parseInt(values[0].trim());
						break;
					}
				} else if (!line.contains(":")) {
					// This stub drops unindented lines that contain ':', such as format, filter
					// and repeat; libGDX applies them to the page texture.
					region = new AtlasRegion(page, line.trim());
					regions.add(region);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The first region of that name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	/** The region of that name and index, or null. */
	public AtlasRegion findRegion(String name, int index) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name) && region.index == index) return region;
		return null;
	}

	public static class AtlasRegion extends TextureRegion {
		public final String name;
		public int index = -1;

		AtlasRegion(Texture page, String name) {
			super(page, 0, 0, 0, 0);
			this.name = name;
		}
	}
}
