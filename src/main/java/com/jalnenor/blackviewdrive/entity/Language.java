package com.jalnenor.blackviewdrive.entity;

/**
 * App language picked in BaseApplication from the system locale; it selects the per-language
 * keys of the config JSON (e.g. privacyUrl_CHS).
 */
public enum Language {
    /**
     * These names match the key suffixes such as _CHS, so keep them in step with the config JSON
     * keys.
     */
    CHS, CHT, EN, RU, VI
}
