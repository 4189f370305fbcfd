/*
 * Tree node type that stores a name string set after construction; jjtAccept hands the node to the
 * visitor's ASTMyOtherID overload along with the caller's data.
 */
package com.selnotix.common.formula;

public class ASTMyOtherID extends SimpleNode
{

  private String name;

  public void setName(String name)
  {
    this.name = name;
  }

  public ASTMyOtherID(int id)
  {
    super(id);
  }

  public ASTMyOtherID(eg4 p, int id)
  {
    super(p, id);
  }

  /** Accept the visitor. **/
  public Object jjtAccept(eg4Visitor visitor, Object data)
  {
    return visitor.visit(this, data);
  }

  public String getName()
  {
    return name;
  }

}
