package app.helpers;

/**
 * Describes whether a query concerns the current TOC, other TOCs, or both.
 */
public enum TocScope {
	// a query for the current toc
	EXCLUSIVELY_CURRENT_TOC,

	// a query for the current toc, or another toc
	CURRENT_TOC_PLUS_OTHERS,

	// not a query for the current toc at all
	NOT_CURRENT_TOC,

	/**
	 * These two values carry no comment describing their meaning.
	 */
	EMPTY,
	UNKNOWN
}
