/*
 * Declares every sound event of the mod in one deferred register under the "immersivecombat"
 * namespace. Each constant comes from the private register(String), which uses the same name both
 * as the registry path and as the sound's location. The public register(IEventBus) attaches the
 * deferred register to the mod bus. Calling get() on any holder before registration has run fails.
 */
package cn.lanvovik.immersivecombat.sound;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "immersivecombat");

    /**
     * Each name passed to register must be unique within the namespace, because the deferred
     * register cannot hold two entries with the same path.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> EQUIP_AXE = register("equip_axe");
    public static final DeferredHolder<SoundEvent, SoundEvent> EQUIP_BLADE = register("equip_blade");

    public static final DeferredHolder<SoundEvent, SoundEvent> SWING_METAL_AXE = register("swing_metal_axe");
    public static final DeferredHolder<SoundEvent, SoundEvent> SWING_METAL_BLADE = register("swing_metal_blade");

    /**
     * This weapon hit sound is paired with PUNCH_HIT, which covers hits made with an empty hand.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> WEAPON_HIT = register("weapon_hit");
    // 空手命中声。
    public static final DeferredHolder<SoundEvent, SoundEvent> PUNCH_HIT = register("punch_hit");

    /**
     * CRAFT and JUMP are standalone events, defined the same way as the combat sounds.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT = register("craft");
    public static final DeferredHolder<SoundEvent, SoundEvent> JUMP = register("jump");

    // 工具
    public static final DeferredHolder<SoundEvent, SoundEvent> EQUIP_TOOL = register("equip_tool");
    /**
     * The tool sounds mirror the weapon equip and swing events.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SWING_TOOL = register("swing_tool");

    // 背包开 / 关
    public static final DeferredHolder<SoundEvent, SoundEvent> BACKPACK_OPEN = register("backpack_open");
    public static final DeferredHolder<SoundEvent, SoundEvent> BACKPACK_CLOSE = register("backpack_close");

    // 翻找
    public static final DeferredHolder<SoundEvent, SoundEvent> SEARCH = register("search");

    // 容器搜刮（循环）
    public static final DeferredHolder<SoundEvent, SoundEvent> LOOT = register("loot");

    // 受击 / 死亡 语音。
    public static final DeferredHolder<SoundEvent, SoundEvent> MAN_HURT = register("man_hurt");
    /**
     * There are two hurt/death pairs, matching the two VoiceGender choices described by the
     * config.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MAN_DEATH = register("man_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> WOMEN_HURT = register("women_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> WOMEN_DEATH = register("women_death");

    /**
     * Each supplier runs only when the registry event fires. At that point it creates a
     * variable-range event, whose audible distance depends on the volume it is played at.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.createVariableRangeEvent(
                        ResourceLocation.fromNamespaceAndPath("immersivecombat", name)
                )
        );
    }

    /**
     * This overload is chosen over the private one by its parameter type. Registration happens
     * once the mod bus fires the registry event.
     */
    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
