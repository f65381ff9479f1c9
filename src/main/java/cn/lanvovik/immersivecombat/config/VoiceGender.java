/*
 * The two voice sets chosen by the common config's gender option.
 */
package cn.lanvovik.immersivecombat.config;

public enum VoiceGender {
    MALE,
    FEMALE,
}
