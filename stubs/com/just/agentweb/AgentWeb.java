// Stand-in for the AgentWeb library, which is not served here: a plain type, for
// AbsAgentWebSettings.bindAgentWebSupport.
package com.just.agentweb;

public class AgentWeb {
}
