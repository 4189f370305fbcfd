/*
 * Integer ids for the six node kinds, with a matching array of display names.
 */
package com.selnotix.common.formula;

public interface eg4TreeConstants
{
  public int JJTSTART = 0;
  public int JJTVOID = 1;
  public int JJTADD = 2;
  public int JJTMULT = 3;
  public int JJTMYOTHERID = 4;
  public int JJTINTEGER = 5;


  /**
   * The array is indexed by the ids above, so order must match them: JJTMULT = 3 gives "Mult".
   */
  public String[] jjtNodeName = { "Start", "void", "Add", "Mult", "MyOtherID", "Integer",

  };
}
