/*
 * Round-trips a RoomModuleBean holding all four module beans through Java serialization and checks
 * that its id, name and modules survive and that toString() keeps its format. Each module bean
 * must be Serializable for writeObject to succeed.
 */
package com.belravel.raudp.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class RoomModuleBeanTest {

	@Test
	void serializesWithAllModulesAndPrints() throws Exception {
		RoomModuleBean room = new RoomModuleBean(12, "Room 12", new BlubBean(), new AirconditionBean(), new ServiceBean(), new CardBean());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)){
			out.writeObject(room);
		}
		// Reads back a separate copy from the bytes, so the checks below test the deserialized
		// object and not the original.
		RoomModuleBean copy = (RoomModuleBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(12, copy.getId());
		assertEquals("Room 12", copy.getName());
		assertNotNull(copy.getBulb());
		assertNotNull(copy.getAircondition());
		assertNotNull(copy.getService());
		assertNotNull(copy.getCard());
		// The printed form starts with "SysRCUBean [", a newline and a tab, then the fields, for
		// example "id=12, name=Room 12".
		assertTrue(copy.toString().startsWith("SysRCUBean [\n\tid=12, name=Room 12"));
	}
}
