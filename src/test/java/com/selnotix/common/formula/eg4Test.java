/*
 * Tests for the eg4 parser. They evaluate formulas against parameter maps and list parameter
 * names, and they check operator precedence, logic inside if, the built-in functions and the two
 * error types. They also walk the tree built by Start with a visitor.
 */
package com.selnotix.common.formula;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class eg4Test
{
  /**
   * Uses an empty parameter map, so only formulas without names can be evaluated here.
   */
  private static double calc(String formula) throws Exception
  {
    return eg4.parseFormula(formula, new HashMap());
  }

  @Test
  public void parseFormulaReadsDoubleAndStringValues() throws Exception
  {
    HashMap params = new HashMap();
    params.put("a", Double.valueOf(2.5));
    params.put("log", "4");
    // Values may be Doubles or numeric strings, and a $-quoted name lets a function word serve as
    // a parameter: 2.5 * 4 = 10.
    assertEquals(10.0, eg4.parseFormula("a * $log$", params), 0);
  }

  @Test
  public void getParamsListsDistinctNamesInOrder() throws Exception
  {
    // The name x appears twice but is listed once, in first-seen order; $...$ allows a space
    // inside a name.
    assertEquals(Arrays.asList("x", "y 1", "z_2"), eg4.getParams("x+$y 1$*x-z_2"));
  }

  @Test
  public void arithmeticFollowsPrecedence() throws Exception
  {
    assertEquals(-10.0, calc("2+3*-4"), 0);
    assertEquals(3.0, calc("10-4-3"), 0);
    assertEquals(20.0, calc("(2+3)*4"), 0);
    // A percent sign divides by 100: -0.5 * 4 = -2, and the next line gives 2.5 + 0.05 = 2.55.
    assertEquals(-2.0, calc("-50%*4"), 0);
    assertEquals(2.55, calc("2.5 + 5%"), 1e-12);
  }

  @Test
  public void logicInsideIf() throws Exception
  {
    assertEquals(5.0, calc("if(!0 AND 2>1, 5, 6)"), 0);
    assertEquals(6.0, calc("if(1<0 OR 0, 5, 6)"), 0);
    // AND binds tighter than OR, so this is 1 OR (0 AND 0), which is 1.
    assertEquals(1.0, calc("if(2==2 OR 0 AND 0, 1, 0)"), 0);
    // Negation binds before comparison: !0 gives 1, and 1<2 gives 1.
    assertEquals(1.0, calc("!0<2"), 0);
  }

  @Test
  public void functions() throws Exception
  {
    assertEquals(Math.abs(-1) + Math.sqrt(4) * 10 + Math.log(3) * 100 + Math.sin(2) * 1000 + Math.cos(2) * 1e4
        + Math.tan(2) * 1e5, calc("abs(-1)+sqrt(4)*10+log(3)*100+sin(2)*1000+cos(2)*10000+tan(2)*100000"), 1e-9);
    assertEquals(35.0, calc("max(2,3)*10+min(5,6)"), 0);
  }

  @Test
  public void errors()
  {
    HashMap params = new HashMap();
    params.put("a", "1");
    Exception e = assertThrows(Exception.class, () -> eg4.parseFormula("a+bb", params));
    assertTrue(e.getMessage(), e.getMessage().contains("bb"));
    // "1 2" is made of valid tokens but breaks the grammar, while '#' is already rejected by the
    // tokenizer.
    assertThrows(ParseException.class, () -> calc("1 2"));
    assertThrows(TokenMgrError.class, () -> calc("2#3"));
  }

  @Test
  public void startBuildsTreeForVisitor() throws Exception
  {
    ASTStart start = new eg4(new StringReader("a+2*$b$")).Start();
    StringBuilder tree = new StringBuilder();
    start.jjtAccept(new eg4DefaultVisitor()
    {
      public Object defaultVisit(SimpleNode node, Object data)
      {
        // Each node prints its name, and MyOtherID nodes add their stored name, so $b$ appears as
        // b. Children are printed inside parentheses.
        tree.append(node).append(node instanceof ASTMyOtherID ? " " + ((ASTMyOtherID) node).getName() : "").append('(');
        node.childrenAccept(this, data);
        return tree.append(')');
      }
    }, null);
    assertEquals("Start(Add(MyOtherID a()Mult(Integer()MyOtherID b())))", tree.toString());
  }
}
