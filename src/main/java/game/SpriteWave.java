/*
 * Draws a column of animated sprite frames at one x position, stacked upward from the screen
 * bottom and shifted by the camera offset; on even frame counts, update cycles each slot's frame
 * through 0 to 2, counts lifetime down, and removes the wave from the overlays once lifetime drops
 * below zero.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteWave extends Drawable {
	private RotatingSprite sprite;
	
	private int startX;
	public int lifetime;
	
	private int slotCount;
	private int gap = 20;
	
	public static Image sheet;
	
	/* Frame index of each slot */
	private int[] frames;

	public SpriteWave(int startX) {
		this.startX = startX - 10;
		this.lifetime = 3;
		// A 320-pixel-high screen gives 320 / 20 + 2 = 18 slots.
		this.slotCount = Config.screenHeight / this.gap + 2;
		
		this.frames = new int[this.slotCount];
		
		// The sheet is static, so it loads once and all waves share it.
		if (SpriteWave.sheet == null) {
			SpriteWave.sheet = Images.get("/wave.png");
		}
		this.sprite = new RotatingSprite(SpriteWave.sheet, 40, 32);
		
		for (int i = 0; i < this.slotCount; i++) {
			this.frames[i] = i % 3;
		}
	}
	
	public final void paint(Graphics graphics) {
		if (this.sprite != null) {
			for (int i = 0; i < this.slotCount; i++) {
				this.sprite.drawFrame(this.frames[i], this.startX, Config.screenHeight + Camera.offsetY - i * this.gap, 0, 3, graphics);
			}
		}
	}
	
	public final void update() {
		if (this.lifetime < 0) {
			Screens.overlays.removeElement(this);
		}
		
		/* Advance the animation every second frame */
		if (Config.frameCount % 2 == 0) {
			this.lifetime--;
			for (int i = 0; i < this.slotCount; i++) {
				this.frames[i]++;
				
				if (this.frames[i] > 2) this.frames[i] = 0;
			}
		}
	}
};
