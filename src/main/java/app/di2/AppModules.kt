/*
 * Wraps each declaration object in a Koin module once, at file level, so every getter returns the
 * same module instance; createdAtStart = false leaves singles to be built on first request.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

fun getStorageModule(): Module = storageModule
fun getNetworkModule(): Module = networkModule
fun getSyncModule(): Module = syncModule
fun getRepositoryModule(): Module = repositoryModule

private val networkModule = module(createdAtStart = false, moduleDeclaration = NetworkModule)
private val storageModule = module(createdAtStart = false, moduleDeclaration = StorageModule)
private val syncModule = module(createdAtStart = false, moduleDeclaration = SyncModule)
private val repositoryModule = module(createdAtStart = false, moduleDeclaration = RepositoryModule)
