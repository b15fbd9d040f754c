/*
 * Callback type that receives a MoreFragment through its single accept method.
 */
package app.di.fragment3;

import app.more.MoreFragment;

public interface FragmentComponentConsumer
{
    void accept(final MoreFragment component);
}
