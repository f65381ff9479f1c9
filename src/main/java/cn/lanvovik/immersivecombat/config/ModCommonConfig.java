/*
 * Builds the common configuration once, in the static initializer below.
 * ModConfigSpec.Builder.configure runs the private constructor, which defines each option under a
 * section pushed onto the builder. It then returns both the filled instance and the finished spec.
 * CONFIG exposes the value handles the rest of the mod reads. CONFIG_SPEC is the matching spec
 * object that describes the same options.
 */
package cn.lanvovik.immersivecombat.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModCommonConfig {
    public static final ModCommonConfig CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static {
        // configure calls the constructor before it builds the spec, so every define call below
        // must stay inside the constructor to end up in CONFIG_SPEC.
        final Pair<ModCommonConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(ModCommonConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public final ModConfigSpec.DoubleValue retaliationWindowSeconds;
    public final ModConfigSpec.DoubleValue retaliationHealRatio;
    public final ModConfigSpec.EnumValue<VoiceGender> voiceGender;
    public final ModConfigSpec.IntValue campfireRegenerationLevel;
    public final ModConfigSpec.IntValue sitRegenerationLevel;

    /**
     * Each push opens a named section, and every value defined before the matching pop is stored
     * under it. For example, the first option's full key is retaliation.retaliationWindowSeconds.
     */
    private ModCommonConfig(ModConfigSpec.Builder builder) {
        builder.push("retaliation");

        // The default is 3 seconds, and the spec only accepts values from 0 to 60.
        this.retaliationWindowSeconds = builder
                .comment("Seconds after taking damage from an entity during which hitting that entity heals the player")
                .translation("config.immersivecombat.retaliation_window_seconds")
                .defineInRange("retaliationWindowSeconds", 3.0, 0.0, 60.0);

        // For example, at the default of 0.5, health lost to an attacker is halved to give the
        // amount restored: 8 lost gives 4.
        this.retaliationHealRatio = builder
                .comment("Fraction of the health lost to the attacker that is restored when retaliating (0.5 = 50%)")
                .translation("config.immersivecombat.retaliation_heal_ratio")
                .defineInRange("retaliationHealRatio", 0.5, 0.0, 1.0);

        // Popping returns to the root so that the next push creates a sibling section rather than
        // a nested one.
        builder.pop();

        builder.push("voice");

        // The key is "gender", not the field name. The value is stored as the enum constant's
        // name, and the default is MALE.
        this.voiceGender = builder
                .comment("Which hurt/death voice set plays for the player: MALE or FEMALE")
                .translation("config.immersivecombat.voice_gender")
                .defineEnum("gender", VoiceGender.MALE);

        builder.pop();

        builder.push("regeneration");

        this.campfireRegenerationLevel = builder
                .comment("Regeneration level given near a campfire or soul campfire (1 = Regeneration I)")
                .translation("config.immersivecombat.campfire_regeneration_level")
                .defineInRange("campfireRegenerationLevel", 1, 1, 255);

        this.sitRegenerationLevel = builder
                .comment("Regeneration level given while sitting (1 = Regeneration I)")
                .translation("config.immersivecombat.sit_regeneration_level")
                .defineInRange("sitRegenerationLevel", 1, 1, 255);

        builder.pop();
    }
}
