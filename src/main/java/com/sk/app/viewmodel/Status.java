/*
 * Upload progress states posted by ImageUploadViewModel.uploadStatus.
 */
package com.sk.app.viewmodel;

public enum Status {
    DOING, SUCCESS, FAILED
}
