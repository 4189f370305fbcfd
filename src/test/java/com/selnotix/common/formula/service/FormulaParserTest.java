/*
 * Tests for FormulaParser, covering its console loop with standard input and output redirected,
 * validate on strings and on streams, and the sample printed by test.
 */
package com.selnotix.common.formula.service;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class FormulaParserTest {
	/**
	 * Output is captured in a buffer, and stdout is restored in finally so a failing run does not
	 * leave it redirected.
	 */
	private static String output(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	private static String console(String input) {
		// The input must be installed before main runs, because main reads its lines from
		// System.in.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		return output(() -> FormulaParser.main(new String[0]));
	}

	@Test
	public void consoleValidatesEachLineUntilExistOrBye() {
		// EXIST ends the loop, so the trailing 2 is never validated; the next check shows that Bye
		// does the same.
		String out = console("a+b*2\n1+\nEXIST\n2\n");
		assertTrue(out, out.contains("Validate result:11.0."));
		assertTrue(out, out.contains("Validate Error.\nFormula:1+;"));
		assertFalse(out, out.contains("Formula:2;"));
		assertFalse(console("Bye\n2\n").contains("Formula:"));
	}

	@Test
	public void validateString() throws Exception {
		FormulaParserResult good = FormulaParser.validate("x/y+$z$");
		assertTrue(good.isValid());
		assertEquals(Arrays.asList("x", "y", "z"), good.getParams());
		assertTrue(good.getMessages(), good.getMessages().endsWith("Validate result:5.75."));
		FormulaParserResult broken = FormulaParser.validate("x+(y");
		assertFalse(broken.isValid());
		assertTrue(broken.getMessages().startsWith("Validate Error."));
	}

	@Test
	public void validateStreamTakesFirstLine() throws Exception {
		// Only the first line "2*a" is read; the ")" on the second line would otherwise cause an
		// error.
		FormulaParserResult result = FormulaParser.validate(new ByteArrayInputStream("2*a\n)".getBytes()));
		assertTrue(result.getMessages().endsWith("Validate result:6.0."));
	}

	@Test
	public void testPrintsSample() {
		String out = output(FormulaParser::test);
		assertTrue(out, out.contains("Validate result:-218.04008356083415.\n580.5981457832362\nop\nzg\nrt\n"));
	}
}
