package app.modules2

import app.di.definition.BeanDefinition
import app.di.definition.Binding
import app.di.definition.Kind
import app.di.factory.SingleInstanceFactory
import app.di.module.Module
import app.di13.InjectableHolder
import app.qualifier.DefaultQualifiers

internal object StorageModuleBuilder : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Single InjectableHolder singleton under the root qualifier.
        DefaultQualifiers.rootQualifier.let { qualifier ->
            BeanDefinition(
                qualifier = qualifier,
                primaryType = InjectableHolder::class,
                definition = StorageModuleDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                // The override entry is added only when the module allows overrides; otherwise
                // only the plain registration exists.
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }
        }
    }
}
