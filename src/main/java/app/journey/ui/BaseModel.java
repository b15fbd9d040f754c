/*
 * Abstract Serializable base for the row models the journey adapter holds, such as JourneySection.
 */
package app.journey.ui;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
   public static final int $stable = 0;
}
