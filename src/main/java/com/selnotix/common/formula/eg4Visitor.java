/*
 * Visitor contract with one visit overload per node type, plus a SimpleNode fallback; each
 * overload receives the node and an Object data argument and returns an Object.
 */
package com.selnotix.common.formula;

public interface eg4Visitor
{
  public Object visit(SimpleNode node, Object data);

  public Object visit(ASTStart node, Object data);

  public Object visit(ASTAdd node, Object data);

  public Object visit(ASTMult node, Object data);

  public Object visit(ASTMyOtherID node, Object data);

  public Object visit(ASTInteger node, Object data);

}
