/*
 * Registers one root-scope singleton binding for InjectableHolder, built by
 * StorageModuleDefinition, into the module passed in. The definition is wrapped in a
 * SingleInstanceFactory so every resolution shares one instance. It is indexed under
 * InjectableHolder and queued for eager creation only when the module is flagged to start eagerly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.modules2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.di13.InjectableHolder
import org.koin.core.registry.ScopeRegistry

internal object StorageModuleBuilder : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Because the binding is indexed under the root scope qualifier with no named qualifier, a
        // plain get<InjectableHolder>() from any Koin scope finds it.
        ScopeRegistry.rootScopeQualifier.let { qualifier ->
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = InjectableHolder::class,
                definition = StorageModuleDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                // Indexed by its type; when the module is created at start, the instance is also
                // made eagerly when Koin starts.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
            }
        }
    }
}
