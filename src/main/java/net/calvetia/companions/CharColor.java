/*
 * Holds a named colour packed as 0xRRGGBB and unpacks it once into red, green and blue floats
 * between 0 and 1. Equality and hashing use both the name and the packed int.
 */
package net.calvetia.companions;

public class CharColor {

	final String name;
	final int color;
	final float[] components = new float[3];
	public CharColor(String name, int color) {
		this.name = name;
		this.color = color;
		// For example, 0x44aaff gives red 68/255 ≈ 0.267, green 170/255 ≈ 0.667 and blue 1.0. Bits
		// above the low 24 are ignored here but still count in equals and hashCode.
		components[0] = (float)((color >> 16) & 255) / 255;
        components[1] = (float)((color >> 8) & 255) / 255;
        components[2] = (float)((color) & 255) / 255;
	}
	
	public float getRed() {
		return components[0];
	}
	
	public float getBlue() {
		return components[2];
	}
	
	public float getGreen() {
		return components[1];
	}

	@Override
	public int hashCode() {
		return name.hashCode()*23 + color*13;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj != null && obj.getClass() == CharColor.class)return ((CharColor)obj).name.equals(this.name) && ((CharColor)obj).color == this.color;
		return false;
	}
}
