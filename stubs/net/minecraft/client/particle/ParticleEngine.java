// Stand-in for Minecraft: prints and keeps each particle.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceLocation;
import static net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE;

public class ParticleEngine {
	public final List<String> lines = new ArrayList<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = PARTICLE_TYPE.getKey(type);
		// Sprites here are texture names read from the JSON, not atlas sprites.
		var json = getClass().getResourceAsStream("/assets/" + id.namespace() + "/particles/" + id.path() + ".json");
		JsonArray textures = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(json, "No sprites for " + id))).getAsJsonObject().getAsJsonArray("textures");
		providers.put(type, registration.create((age, lifetime) -> textures.get(Math.min(age, lifetime) * (textures.size() - 1) / lifetime).getAsString()));
	}
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ResourceLocation type = PARTICLE_TYPE.getKey(options.getType());
		// A missing provider throws here, whereas Minecraft's engine returns null and creates no
		// particle.
		var provider = (ParticleProvider<ParticleOptions>) Objects.requireNonNull(providers.get(options.getType()), "No provider for " + type);
		Particle particle = provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
		lines.add(String.format("%s at %.1f %.1f %.1f roll %.3f sprite %s", type, x, y, z, particle.roll, ((TextureSheetParticle) particle).sprite));
		System.out.println("[particle] " + lines.get(lines.size() - 1));
		return particle;
	}
}
