/*
 * A checked exception type that adds only a fixed serialVersionUID.
 */
package com.obmebex.sudoku;

import java.io.Serializable;

class NotOwnSolution extends Exception implements Serializable {

	private static final long serialVersionUID = 0L;
}
