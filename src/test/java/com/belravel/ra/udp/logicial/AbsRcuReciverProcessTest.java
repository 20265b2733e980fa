/*
 * Checks the hook order of AbsRcuReciverProcess: SysRcu's hooks run through without error, and an
 * anonymous subclass records its calls to show that a failing check() keeps process() from
 * running.
 */
package com.belravel.ra.udp.logicial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belravel.utils.exception.SiDCException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbsRcuReciverProcessTest {

	@Test
	void sysRcuRunsItsHooks() throws SiDCException {
		new SysRcu().execute();
	}

	@Test
	void failingCheckStopsBeforeProcess() {
		List<String> ran = new ArrayList<String>();
		AbsRcuReciverProcess failing = new AbsRcuReciverProcess() {
			protected void init() { ran.add("init"); }
			protected void check() throws SiDCException { throw new SiDCException(2001, "check failed"); }
			protected void process() { ran.add("process"); }
		};
		SiDCException e = assertThrows(SiDCException.class, failing::execute);
		assertEquals(2001, e.getCode());
		// Only "init" was recorded, because check() threw before process(), and the exception
		// reached the caller with its code 2001 unchanged.
		assertEquals(List.of("init"), ran);
	}
}
