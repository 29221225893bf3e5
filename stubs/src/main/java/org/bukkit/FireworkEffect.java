// Stand-in for the Minecraft server (not the real Bukkit API): one firework effect, made by its builder.
package org.bukkit;

/**
 * Unlike Bukkit, withColor replaces the single colour instead of adding one, and build returns the
 * same effect object every time.
 */
public class FireworkEffect {

	public enum Type {
		STAR
	}

	private Color color;
	private Color fade;
	private boolean flicker;
	private Type type;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + color + " fade " + fade + (flicker ? " flicker" : "");
	}

	public static class Builder {

		private final FireworkEffect effect = new FireworkEffect();

		public Builder withColor(Color color) {
			effect.color = color;
			return this;
		}

		public Builder withFade(Color fade) {
			effect.fade = fade;
			return this;
		}

		public Builder flicker(boolean flicker) {
			effect.flicker = flicker;
			return this;
		}

		public Builder with(Type type) {
			effect.type = type;
			return this;
		}

		public FireworkEffect build() {
			return effect;
		}
	}
}
