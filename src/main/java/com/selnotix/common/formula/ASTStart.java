/*
 * Tree node type that dispatches to the visitor's ASTStart overload and holds a double result for
 * callers to set and read.
 */
package com.selnotix.common.formula;

public class ASTStart extends SimpleNode
{

  public ASTStart(int id)
  {
    super(id);
  }

  public ASTStart(eg4 p, int id)
  {
    super(p, id);
  }

  /**
   * Set only by setResult, so it stays 0.0 until a caller stores a value.
   */
  private double result;

  /** Accept the visitor. **/
  public Object jjtAccept(eg4Visitor visitor, Object data)
  {
    return visitor.visit(this, data);
  }

  public double getResult()
  {
    return result;
  }

  public void setResult(double result)
  {
    this.result = result;
  }

}
