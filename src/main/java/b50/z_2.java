/*
 * Subclass of o0_2 over DOM Node that passes 6 to its superclass constructor.
 */
package b50;

import org.w3c.dom.Node;

class z_2 extends o0_2<Node> {

   public z_2() {
      super(6);
   }
}
