/*
 * Declares the Forge mod entry class under the id "mavic"; it has no members.
 */
package com.dalvidex.mavic;

import net.minecraftforge.fml.common.Mod;

@Mod("mavic")
public class Mavic {
}
