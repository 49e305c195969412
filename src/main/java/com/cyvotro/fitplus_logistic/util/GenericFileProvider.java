/*
 * Inherits all behaviour from FileProvider under its own class name.
 */
package com.cyvotro.fitplus_logistic.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
