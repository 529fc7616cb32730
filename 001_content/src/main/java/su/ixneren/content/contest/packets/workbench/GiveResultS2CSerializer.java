/*
 * Converts a GiveResultS2C to bytes and back as an item stack followed by a one-byte rarity, each
 * public method passing through a Generic step to a Concretic one. The class also carries write
 * and read pairs for SerializableColor, a MetaPair of two colors and NameVariants. In each pair
 * the writer and the reader must walk the fields in the same order, or every later field is read
 * from the wrong bytes.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.lib.utils.EnumMetaRarity;
import su.ixneren.lib.utils.SerializableColor;
import su.ixneren.lib.utils.data.MetaPair;
import su.ixneren.lib.utils.data.NameVariants;

@SerializerMark(packetClass = {
        GiveResultS2C.class
})
public class GiveResultS2CSerializer implements ISerializer<GiveResultS2C> {
	@Override
	public void serialize(GiveResultS2C obj, ByteBuf acc) {
		serialize_GiveResultS2C_Generic(obj, acc);
	}

	@Override
	public GiveResultS2C unserialize(ByteBuf acc) {
		return unserialize_GiveResultS2C_Generic(acc);
	}

	void serialize_GiveResultS2C_Generic(GiveResultS2C obj, ByteBuf acc) {
		serialize_GiveResultS2C_Concretic(obj, acc);
	}

	GiveResultS2C unserialize_GiveResultS2C_Generic(ByteBuf acc) {
		return unserialize_GiveResultS2C_Concretic(acc);
	}

	void serialize_GiveResultS2C_Concretic(GiveResultS2C obj, ByteBuf acc) {
		serialize_ItemStack_Generic(obj.getResult(), acc);
		// The rarity follows the stack because the reader builds the constructor arguments in that
		// order.
		serialize_EnumMetaRarity_Generic(obj.getRarity(), acc);
	}

	GiveResultS2C unserialize_GiveResultS2C_Concretic(ByteBuf acc) {
		GiveResultS2C res = new GiveResultS2C(unserialize_ItemStack_Generic(acc), unserialize_EnumMetaRarity_Generic(acc));
		return res;
	}

	void serialize_EnumMetaRarity_Generic(EnumMetaRarity obj, ByteBuf acc) {
		// The rarity goes out as its ordinal in a single byte, so the wire value depends on the
		// declaration order of the EnumMetaRarity constants, and reordering them changes which
		// rarity the reader gets.
		acc.writeByte(obj.ordinal());
	}

	EnumMetaRarity unserialize_EnumMetaRarity_Generic(ByteBuf acc) {
		// The byte read back indexes values() directly; for example, a byte of 2 yields the third
		// declared constant.
		return EnumMetaRarity.values()[acc.readByte()];
	}

	void serialize_SerializableColor_Generic(SerializableColor obj, ByteBuf acc) {
		serialize_SerializableColor_Concretic(obj, acc);
	}

	SerializableColor unserialize_SerializableColor_Generic(ByteBuf acc) {
		return unserialize_SerializableColor_Concretic(acc);
	}

	// Each channel is written as a full int in red, green, blue, alpha order, and the reader below
	// restores them through setters in that same order.
	void serialize_SerializableColor_Concretic(SerializableColor obj, ByteBuf acc) {
		serialize_Int_Generic(obj.getRed(), acc);
		serialize_Int_Generic(obj.getGreen(), acc);
		serialize_Int_Generic(obj.getBlue(), acc);
		serialize_Int_Generic(obj.getAlpha(), acc);
	}

	SerializableColor unserialize_SerializableColor_Concretic(ByteBuf acc) {
		SerializableColor res = new SerializableColor();
		res.setRed(unserialize_Int_Generic(acc));
		res.setGreen(unserialize_Int_Generic(acc));
		res.setBlue(unserialize_Int_Generic(acc));
		res.setAlpha(unserialize_Int_Generic(acc));
		return res;
	}

	void serialize_MetaPair_of_SerializableColor_SerializableColor_Generic(MetaPair<SerializableColor, SerializableColor> obj, ByteBuf acc) {
		serialize_MetaPair_of_SerializableColor_SerializableColor_Concretic(obj, acc);
	}

	MetaPair<SerializableColor, SerializableColor> unserialize_MetaPair_of_SerializableColor_SerializableColor_Generic(ByteBuf acc) {
		return unserialize_MetaPair_of_SerializableColor_SerializableColor_Concretic(acc);
	}

	void serialize_MetaPair_of_SerializableColor_SerializableColor_Concretic(MetaPair<SerializableColor, SerializableColor> obj, ByteBuf acc) {
		serialize_SerializableColor_Generic(obj.first, acc);
		serialize_SerializableColor_Generic(obj.second, acc);
	}

	MetaPair<SerializableColor, SerializableColor> unserialize_MetaPair_of_SerializableColor_SerializableColor_Concretic(ByteBuf acc) {
		// The pair is created empty and its public first and second fields are filled afterwards,
		// first before second, as they were written.
		MetaPair<SerializableColor, SerializableColor> res = new MetaPair<SerializableColor, SerializableColor>();
		res.first = unserialize_SerializableColor_Generic(acc);
		res.second = unserialize_SerializableColor_Generic(acc);
		return res;
	}

	void serialize_NameVariants_Generic(NameVariants obj, ByteBuf acc) {
		serialize_NameVariants_Concretic(obj, acc);
	}

	NameVariants unserialize_NameVariants_Generic(ByteBuf acc) {
		return unserialize_NameVariants_Concretic(acc);
	}

	// The layout is the id, the color, then the name, single, double and plural strings. The
	// constructor call below reads them back in argument order, so this sequence and the
	// NameVariants constructor's parameter order must stay aligned.
	void serialize_NameVariants_Concretic(NameVariants obj, ByteBuf acc) {
		serialize_String_Generic(obj.getId(), acc);
		serialize_SerializableColor_Generic(obj.getSerializableColor(), acc);
		serialize_String_Generic(obj.getName(), acc);
		serialize_String_Generic(obj.getSingleName(), acc);
		serialize_String_Generic(obj.getDoubleName(), acc);
		serialize_String_Generic(obj.getPluralName(), acc);
	}

	NameVariants unserialize_NameVariants_Concretic(ByteBuf acc) {
		NameVariants res = new NameVariants(unserialize_String_Generic(acc), unserialize_SerializableColor_Generic(acc), unserialize_String_Generic(acc), unserialize_String_Generic(acc), unserialize_String_Generic(acc), unserialize_String_Generic(acc));
		return res;
	}


}
