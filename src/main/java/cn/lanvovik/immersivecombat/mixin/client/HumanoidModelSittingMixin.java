/*
 * Makes players whose pose is SITTING render seated by turning on the humanoid model's riding flag
 * before its animation setup runs. Other entities, and players in any other pose, are left
 * untouched.
 */
package cn.lanvovik.immersivecombat.mixin.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public class HumanoidModelSittingMixin {

    /**
     * Injecting at HEAD means the flag is already set when the rest of setupAnim reads it to pose
     * the legs.
     */
    @Inject(method = "setupAnim", at = @At("HEAD"))
    private void immersivecombat$applySittingPose(LivingEntity entity, float limbSwing, float limbSwingAmount,
                                                   float ageInTicks, float netHeadYaw, float headPitch,
                                                   CallbackInfo callbackInfo) {
        // Non-player entities keep whatever riding state the model already has.
        if (!(entity instanceof Player player)) {
            return;
        }
        if (player.getPose() != Pose.SITTING) {
            return;
        }
        // Reuse the vanilla riding pose so sitting players are drawn seated
        HumanoidModel<?> model = (HumanoidModel<?>) (Object) this;
        model.riding = true;
    }
}
