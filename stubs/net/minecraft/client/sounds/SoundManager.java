// Stand-in for Minecraft: prints and keeps each sound.
package net.minecraft.client.sounds;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
	public final List<String> lines = new ArrayList<>();
	private final Map<SoundInstance, Integer> delayed = new LinkedHashMap<>();
	private final Map<String, Set<String>> soundsJson = new HashMap<>();
	/**
	 * Only logs the sound and plays nothing, unlike Minecraft's SoundManager.
	 */
	public void play(SoundInstance sound) { heard("play", sound.getLocation(), sound.getSource(), sound.isLooping()); }
	public void playDelayed(SoundInstance sound, int ticks) { delayed.put(sound, ticks); }
	/**
	 * Only drops pending delayed sounds, while Minecraft also stops every playing sound.
	 */
	public void stop() { delayed.clear(); }
	public void stop(SoundInstance sound) { delayed.remove(sound); log("stop " + sound.getLocation()); }
	public void tick() {
		delayed.replaceAll((sound, ticks) -> ticks - 1);
		for (SoundInstance sound : List.copyOf(delayed.keySet())) if (delayed.get(sound) <= 0) play(sound);
		delayed.values().removeIf(ticks -> ticks <= 0);
	}
	public void heard(String how, ResourceLocation id, SoundSource source, boolean looping) {
		boolean known = soundsJson.computeIfAbsent(id.namespace(), ns -> {
			var json = getClass().getResourceAsStream("/assets/" + ns + "/sounds.json");
			return json == null ? Set.of() : JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject().keySet();
		}).contains(id.path());
		log(how + " " + id + " " + source.name().toLowerCase() + (looping ? " looping" : "") + (known ? "" : " (not in sounds.json: silent)"));
	}
	private void log(String line) {
		System.out.println("[sound] " + line);
		lines.add(line);
	}
}
